/*
 * Stand-in for ButterKnife 7's @OnClick, not the real library. Marks a click handler method; the
 * generated *$$ViewBinder classes attach it, nothing reads this annotation at run time.
 */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnClick {
    int[] value();
}

/*
 * Stand-in for ButterKnife 7's @Bind, not the real library. Marks a field bound to a view id; the
 * generated *$$ViewBinder classes do the binding, nothing reads this annotation at run time.
 */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    int value();
}

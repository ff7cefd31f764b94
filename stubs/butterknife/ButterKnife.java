/*
 * Stand-in for ButterKnife 7 (view binding), not the real library. bind() loads the target's
 * generated "<class>$$ViewBinder" by reflection and lets it look up views in the Dialog or View.
 */
package butterknife;

import android.app.Dialog;
import android.view.View;

public final class ButterKnife {

    private static final Finder FINDER = new Finder();

    private ButterKnife() {
    }

    /**
     * Implemented by the generated binders; source is the Dialog or View the views are found in.
     */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    /**
     * Finds views by id in a Dialog or a View.
     */
    public static final class Finder {

        private Finder() {
        }

        /**
         * Throws IllegalStateException naming who needs the view when the source has no such id.
         */
        public View findRequiredView(Object source, int id, String who) {
            View view;
            if (source instanceof Dialog) {
                view = ((Dialog) source).findViewById(id);
            } else {
                view = ((View) source).findViewById(id);
            }
            if (view == null) {
                throw new IllegalStateException("Required view with id " + id + " for " + who
                        + " was not found.");
            }
            return view;
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view;
        }
    }

    public static void bind(Dialog target) {
        bind(target, target);
    }

    public static void bind(View target) {
        bind(target, target);
    }

    private static void bind(Object target, Object source) {
        findBinder(target.getClass()).bind(FINDER, target, source);
    }

    /**
     * Looks for "<class>$$ViewBinder" on the class and then on its superclasses.
     */
    @SuppressWarnings("unchecked")
    private static ViewBinder<Object> findBinder(Class<?> cls) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("android.") || name.startsWith("java.")) {
                break;
            }
            try {
                Class<?> binder = Class.forName(name + "$$ViewBinder", true, c.getClassLoader());
                return (ViewBinder<Object>) binder.newInstance();
            } catch (ClassNotFoundException e) {
                // not generated for this class: try its superclass
            } catch (InstantiationException e) {
                throw new IllegalStateException("Cannot create view binder for " + name, e);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot create view binder for " + name, e);
            }
        }
        throw new IllegalStateException("No view binder for " + cls.getName());
    }
}

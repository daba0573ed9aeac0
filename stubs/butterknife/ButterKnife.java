// Stand-in for the ButterKnife runtime (com.jakewharton:butterknife 7 and 8): binds a target with
// its generated binder, found by name for the target's class or its nearest superclass that has
// one: either an 8-style X_ViewBinding (constructor (X, View)) or a 7-style X$$ViewBinder.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;

public final class ButterKnife {
    private ButterKnife() {
    }

    /** The binder interface the 7-style X$$ViewBinder classes implement. */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    /** Looks views up in the source view handed to a 7-style binder. */
    public static class Finder {
        @SuppressWarnings("unchecked")
        public <T> T findRequiredView(Object source, int id, String who) {
            View view = ((View) source).findViewById(id);
            if (view == null) {
                throw new IllegalStateException("View with ID " + id + " for " + who + " was not found.");
            }
            return (T) view;
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view;
        }
    }

    private static final Finder FINDER = new Finder();

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    public static Unbinder bind(final Object target, View source) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Class<?> binding = find(c, "_ViewBinding");
            if (binding != null) {
                try {
                    Constructor<?> ctor = binding.getConstructor(c, View.class);
                    return (Unbinder) ctor.newInstance(target, source);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to bind " + c.getName(), e.getCause() != null ? e.getCause() : e);
                }
            }
            final ViewBinder<Object> binder = viewBinder(c);
            if (binder != null) {
                binder.bind(FINDER, target, source);
                return new Unbinder() {
                    @Override
                    public void unbind() {
                        binder.unbind(target);
                    }
                };
            }
        }
        return Unbinder.EMPTY;
    }

    /** Clears the views a 7-style binder set on the target. */
    public static void unbind(Object target) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            ViewBinder<Object> binder = viewBinder(c);
            if (binder != null) {
                binder.unbind(target);
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static ViewBinder<Object> viewBinder(Class<?> c) {
        Class<?> binder = find(c, "$$ViewBinder");
        if (binder == null) return null;
        try {
            return (ViewBinder<Object>) binder.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Unable to create " + binder.getName(), e);
        }
    }

    private static Class<?> find(Class<?> c, String suffix) {
        try {
            return Class.forName(c.getName() + suffix, false, c.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}

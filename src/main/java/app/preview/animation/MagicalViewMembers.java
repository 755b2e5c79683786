/*
 * Reflection helpers that read private fields and call private methods of PictureSelector's
 * MagicalView; every reflective failure becomes an IllegalStateException.
 */
package app.preview.animation;

import com.luck.picture.lib.magical.MagicalView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches the private members of PictureSelector's MagicalView that the copies of its inner
 * listeners in this package read and call; the served MagicalView exposes none of them.
 */
final class MagicalViewMembers {
    private MagicalViewMembers() {
    }

    static Object get(MagicalView view, String name) {
        try {
            Field field = MagicalView.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static int getInt(MagicalView view, String name) {
        // Unboxing cast: a non-Integer field throws ClassCastException and a null one throws
        // NullPointerException.
        return (Integer) get(view, name);
    }

    /**
     * Calls the private method of that name that takes as many arguments as are given.
     */
    static void call(MagicalView view, String name, Object... args) {
        try {
            // The first declared method with this name and argument count is called;
            // getDeclaredMethods has no fixed order, so overloads with the same number of
            // arguments are ambiguous.
            for (Method method : MagicalView.class.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                    method.setAccessible(true);
                    // An exception thrown by the called method arrives as
                    // InvocationTargetException and is wrapped the same way as a lookup failure.
                    method.invoke(view, args);
                    return;
                }
            }
            throw new NoSuchMethodException(name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

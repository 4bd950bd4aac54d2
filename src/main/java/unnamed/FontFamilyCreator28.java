/*
 * Builds a Typeface from one font family on API 28 and above by reflectively calling Typeface's
 * non-public createFromFamiliesWithDefault.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
@RequiresApi(28)
public final class FontFamilyCreator28 extends FamilyTypefaceImpl {

    @Override
    public final Typeface createTypefaceFromFamilies(Object families) {
        // Wraps the single family in a one-element array typed by the inherited family class,
        // because the reflective method takes an array of families.
        final Object familyArray = Array.newInstance(fontFamilyClass, 1);
        Array.set(familyArray, 0, families);

        try {
            return (Typeface) createFromFamiliesWithDefaultMethod.invoke(
                    null, familyArray, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures surface as an unchecked RuntimeException that carries the
            // original cause.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Method findCreateMethod(Class<?> familyClass) throws NoSuchMethodException {
        // The array class is derived from familyClass so that the lookup matches the exact
        // parameter type.
        Class<?> familyArrayClass = Array.newInstance(familyClass, 1).getClass();
        Method method = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault",
                familyArrayClass, String.class, int.class, int.class);
        // getDeclaredMethod also finds non-public methods, and those need setAccessible before
        // invoke.
        method.setAccessible(true);
        return method;
    }
}

package com.google.android.material.bottomsheet;

import com.google.android.material.shape.MaterialShapeDrawable;

import java.lang.reflect.Field;

/**
 * Bridge to Material's BottomSheetDialog and BottomSheetBehavior for sheet/*: reaches the members
 * that are not public (package-private ones directly, private ones by their real names).
 */
public final class SheetInternals {
    public static boolean cancelable(BottomSheetDialog dialog) {
        return dialog.cancelable;
    }

    public static MaterialShapeDrawable shape(BottomSheetBehavior<?> behavior) {
        return behavior.getMaterialShapeDrawable();
    }

    public static Object get(Object owner, String name) {
        try {
            return field(owner, name).get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void set(Object owner, String name, Object value) {
        try {
            field(owner, name).set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void updatePeekHeight(BottomSheetBehavior<?> behavior) {
        try {
            java.lang.reflect.Method method = BottomSheetBehavior.class.getDeclaredMethod("updatePeekHeight", boolean.class);
            method.setAccessible(true);
            method.invoke(behavior, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Object owner, String name) throws NoSuchFieldException {
        // Dialog owners are searched on BottomSheetDialog and every other owner on
        // BottomSheetBehavior, and getDeclaredField sees only fields declared on that exact class,
        // not inherited ones.
        Class<?> type = owner instanceof BottomSheetDialog ? BottomSheetDialog.class : BottomSheetBehavior.class;
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}

package m5.tG;

/**
 * Plain holder of mutable public static strings with no methods.
 */
public class VHpIKqJvMLJ {
    /** Intent extra holding the path of the picture PhotoViewActivity shows. */
    public static String VMQl = "image_path";
}

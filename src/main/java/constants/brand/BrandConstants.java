package constants.brand;

public final class BrandConstants {
    /** Build.BRAND on which the accessibility guidance screen is not shown over the system settings. */
    public static final String GUIDANCE_SKIP_BRAND = "samsung";

    private BrandConstants() {
    }
}

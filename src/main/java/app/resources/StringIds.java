package app.resources;

// Generated string resource ids, each named after its hexadecimal value.
public final class StringIds
{
    /**
     * The name is the value in hex: 0x7f110164 = 2131820544 + 356 = 2131820900.
     */
    public static final int string_7f110164 = 2131820900;
    /**
     * Again name equals value: 0x271 is 625, giving 2131821169.
     */
    public static final int string_7f110271 = 2131821169;
}

/*
 * Lunar date that adds only a toString over the year, month and day inherited from LunarDateBase,
 * shaped as Lunar{year=…, month=…, day=…}.
 */
package unnamed;

public class LunarDate extends LunarDateBase{
    public LunarDate(int year, int month, int day) {
        super(year, month, day);
    }

    @Override
    public String toString() {
        return StringUtils.newBuilder("Lunar{year=").append(year)
                .append(", month=").append(month)
                .append(", day=").append(day)
                .append('}').toString();
    }
}

/*
 * Packs five small indices (section, group, item, sub item, option) into one int, so a position
 * can be compared or used as a key through a single value. From the top bit down the fields are: 6
 * bits of section, 6 of group, 6 of item, 8 of sub item and 6 of option. The shorter constructors
 * fill each field they leave out with that field's all-ones default. normalize reduces a cell to a
 * less specific one or to a shared default state.
 */
package au.gov.gartania.mygovapps;

/**
 * Class to pack the tuple (section, group, item, sub_item, option) into a single unsigned int.
 * The intended purpose is to use the value as a key.
 *
 */
public class PackedCell {
	public static int MAX_BYTE = 0xff;
	public static int MAX_SECTION = 0x1f;

	/**
	 * Each default is the all-ones value of its field: 255 for the 8-bit sub item and 63 for the
	 * 6-bit fields. So new PackedCell(0, 0) packs to 0x000FFFFF.
	 */
	public static int DEFAULT_SUB_ITEM = MAX_BYTE;
	public static int DEFAULT_GROUP = 0x3f;
	public static int DEFAULT_ITEM = 0x3f;
	public static int DEFAULT_OPTION = 0x3f;

	public static int HOME_SECTION = MAX_SECTION;
	public static int NO_GROUP = DEFAULT_GROUP;
	public static int NO_ITEM = DEFAULT_ITEM;
	public static int NO_ROW = DEFAULT_SUB_ITEM;
	public static int NO_OPTION = DEFAULT_OPTION;

	public static int PLAN_SECTION = 30;
	public static int RESOURCES_SECTION = 29;

	public static int SOCIAL_SECTION = 28;
	public static int LOW_SECTION_LIMIT = 27;
	public static int SOCIAL_GROUP = 62;
	public static int ABOUT_GROUP = 61;
	public static int APP_ONE_GROUP = 60;
	public static int APP_TWO_GROUP = 59;
	public static int HIGH_GROUP_LIMIT = 58;
	public static int WEBSITE_GROUP = 57;
	public static int RESOURCE_ONE_GROUP = 56;
	public static int RESOURCE_TWO_GROUP = 55;
	public static int RESOURCE_THREE_GROUP = 54;
	public static int RESOURCE_FOUR_GROUP = 53;
	public static int LIVE_CHAT_GROUP = 52;
	public static int SUBSCRIBE_GROUP = 51;
	public static int LEGAL_NOTICES_GROUP = 50;
	public static int MID_GROUP_LIMIT = 49;

	private int packedValue = 0;

	public PackedCell(int packedValue) {
		this.packedValue = packedValue;
	}

	public PackedCell(int section, int group) {
		// Inputs are not masked, so a value too wide for its field spills into the field above it.
		// For example, group 64 adds one to the section.
		packedValue =
				section << 26 |
				group << 20 |
				DEFAULT_ITEM << 14 |
				DEFAULT_SUB_ITEM << 6 |
				DEFAULT_OPTION;
	}

	public PackedCell(int section, int group, int item) {
		packedValue =
				section << 26 |
				group << 20 |
				item << 14 |
				DEFAULT_SUB_ITEM << 6 |
				DEFAULT_OPTION;
	}

	public PackedCell(int section, int group, int item, int subItem) {
		packedValue =
				section << 26 |
				group << 20 |
				item << 14 |
				subItem << 6 |
				DEFAULT_OPTION;
	}

	public PackedCell(int section, int group, int item, int subItem, int option) {
		packedValue =
				section << 26 |
				group << 20 |
				item << 14 |
				subItem << 6 |
				option ;
	}

	public static PackedCell normalize(PackedCell cell) {
		// Traced cases: (3,2,5,7) drops its sub item and gives (3,2,5); (3,2,5) gives (3,0) with
		// the group reset to 0; (4,2), and section 4 with every other field at its default, both
		// return GovActivity.defaultState. A cell with only section 31 set comes back unchanged.
		// The option field is never examined.
		if (cell.getSubItem() == DEFAULT_SUB_ITEM) {
			if (cell.getItem() == DEFAULT_ITEM) {
				if (cell.getGroup() == DEFAULT_GROUP) {
					if (cell.getSection() != MAX_SECTION)
						return GovActivity.defaultState;
				} else {
					return GovActivity.defaultState;
				}
			} else {
				cell = new PackedCell(cell.getSection(), 0);
			}
		} else {
			cell = new PackedCell(cell.getSection(), cell.getGroup(), cell.getItem());
		}
		return cell;
	}

	public int getValue() {
		return packedValue;
	}

	public boolean hasSameValue(PackedCell key) {
		return key.getValue() == packedValue;
	}

	public int getSection() {
		// The >> here is arithmetic, so a section of 32 or more sets bit 31 and reads back as a
		// negative number. MAX_SECTION, 31, is the largest section that reads back intact.
		return (packedValue & 0xfc000000) >> 26;
	}

	public int getGroup() {
		return (packedValue & 0x03f00000) >> 20;
	}

	public int getItem() {
		return (packedValue & 0x000fc000) >> 14;
	}

	public int getSubItem() {
		return (packedValue & 0x00003fc0) >> 6;
	}

	public boolean equals(Object obj) {
		return obj.getClass().equals(this.getClass()) && this.hasSameValue((PackedCell) obj);
	}

	public int getOption() {
		return packedValue & 0x0000003f;
	}

	/**
	 * LOW_SECTION_LIMIT is 27 and MID_GROUP_LIMIT is 49, so section must be at most 26 and group at most 48.
	 */
	public boolean isBeforeLimit() {
		return getSection() < LOW_SECTION_LIMIT && getGroup() < MID_GROUP_LIMIT;
	}

	public boolean isWithinRange() {
		// Returns true only for groups 50 to 57, from LEGAL_NOTICES_GROUP up to WEBSITE_GROUP,
		// because both limits are excluded.
		return getGroup() > MID_GROUP_LIMIT && getGroup() < HIGH_GROUP_LIMIT;
	}

	public String toString() {
		return getSection() + " " + getGroup() + " " + getItem() + " " + getSubItem() + " " + getOption();
	}
}

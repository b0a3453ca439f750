/*
 * Twenty fixed z2.d_2 instances, built once during class initialization. Each one takes the
 * same-numbered SettingKeyContent field, the flag false and its own int constant, and
 * SettingKeyAliases re-exports these same objects.
 */
package app.composable;

// Each entry wraps a content lambda together with its fixed group key.
public abstract class SettingKeys {
	/**
	 * Each initializer reads a SettingKeyContent field, so that class is initialized before these
	 * fields are assigned. All twenty entries pass false as the second argument, and no two of the
	 * twenty int constants are equal, so each instance can be told apart by that value alone.
	 */
	public static final z2.d_2 settingKey01 = new z2.d_2(SettingKeyContent.settingKey01Content, false, 1752436318);
	public static final z2.d_2 settingKey02 = new z2.d_2(SettingKeyContent.settingKey02Content, false, 242326187);
	public static final z2.d_2 settingKey03 = new z2.d_2(SettingKeyContent.settingKey03Content, false, -899602067);
	public static final z2.d_2 settingKey04 = new z2.d_2(SettingKeyContent.settingKey04Content, false, 1604122825);
	public static final z2.d_2 settingKey05 = new z2.d_2(SettingKeyContent.settingKey05Content, false, -852522976);
	public static final z2.d_2 settingKey06 = new z2.d_2(SettingKeyContent.settingKey06Content, false, 278263649);
	public static final z2.d_2 settingKey07 = new z2.d_2(SettingKeyContent.settingKey07Content, false, 1409050274);
	public static final z2.d_2 settingKey08 = new z2.d_2(SettingKeyContent.settingKey08Content, false, -1755130397);
	public static final z2.d_2 settingKey09 = new z2.d_2(SettingKeyContent.settingKey09Content, false, -624343772);
	public static final z2.d_2 settingKey10 = new z2.d_2(SettingKeyContent.settingKey10Content, false, 506442853);
	public static final z2.d_2 settingKey11 = new z2.d_2(SettingKeyContent.settingKey11Content, false, 572024191);
	public static final z2.d_2 settingKey12 = new z2.d_2(SettingKeyContent.settingKey12Content, false, 1702810816);
	public static final z2.d_2 settingKey13 = new z2.d_2(SettingKeyContent.settingKey13Content, false, -1690655072);
	public static final z2.d_2 settingKey14 = new z2.d_2(SettingKeyContent.settingKey14Content, false, -1981090537);
	public static final z2.d_2 settingKey15 = new z2.d_2(SettingKeyContent.settingKey15Content, false, -1079294572);
	public static final z2.d_2 settingKey16 = new z2.d_2(SettingKeyContent.settingKey16Content, false, -1794801381);
	public static final z2.d_2 settingKey17 = new z2.d_2(SettingKeyContent.settingKey17Content, false, 1659920708);
	public static final z2.d_2 settingKey18 = new z2.d_2(SettingKeyContent.settingKey18Content, false, 1027552049);
	public static final z2.d_2 settingKey19 = new z2.d_2(SettingKeyContent.settingKey19Content, false, -700682889);
	public static final z2.d_2 settingKey20 = new z2.d_2(SettingKeyContent.settingKey20Content, false, -1347673484);
}

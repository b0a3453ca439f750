/*
 * Twenty static aliases, each bound to the same object as the matching SettingKeys field. Code can
 * reach the keys through either class, and identity comparisons between the two succeed.
 */
package app.composable;

public abstract class SettingKeyAliases {
	/**
	 * Reading any alias initializes this class, which reads SettingKeys and so triggers its class
	 * initialization. These values are objects rather than compile-time constants, so the alias
	 * holds the very instance that SettingKeys built.
	 */
	public static final z2.d_2 settingKey01 = SettingKeys.settingKey01;
	public static final z2.d_2 settingKey02 = SettingKeys.settingKey02;
	public static final z2.d_2 settingKey03 = SettingKeys.settingKey03;
	public static final z2.d_2 settingKey04 = SettingKeys.settingKey04;
	public static final z2.d_2 settingKey05 = SettingKeys.settingKey05;

	public static final z2.d_2 settingKey06 = SettingKeys.settingKey06;
	public static final z2.d_2 settingKey07 = SettingKeys.settingKey07;
	public static final z2.d_2 settingKey08 = SettingKeys.settingKey08;
	public static final z2.d_2 settingKey09 = SettingKeys.settingKey09;
	public static final z2.d_2 settingKey10 = SettingKeys.settingKey10;

	public static final z2.d_2 settingKey11 = SettingKeys.settingKey11;
	public static final z2.d_2 settingKey12 = SettingKeys.settingKey12;
	public static final z2.d_2 settingKey13 = SettingKeys.settingKey13;
	public static final z2.d_2 settingKey14 = SettingKeys.settingKey14;
	public static final z2.d_2 settingKey15 = SettingKeys.settingKey15;

	public static final z2.d_2 settingKey16 = SettingKeys.settingKey16;
	public static final z2.d_2 settingKey17 = SettingKeys.settingKey17;
	public static final z2.d_2 settingKey18 = SettingKeys.settingKey18;
	public static final z2.d_2 settingKey19 = SettingKeys.settingKey19;
	public static final z2.d_2 settingKey20 = SettingKeys.settingKey20;
}

/*
 * Holds one TabSettingActivity reference, fixed when it is built and exposed as a final field.
 */
package app.settings;

import soo.project.Symbols.setting.TabSettingActivity;

public final class SettingActivityRef {
  public final TabSettingActivity activity;

  public SettingActivityRef(TabSettingActivity activity) {
    this.activity = activity;
  }
}

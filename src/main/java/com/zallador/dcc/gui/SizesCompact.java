/*
 * Supplies a fixed, smaller set of dimensions and a font size through the Sizes getters: each
 * override returns one public static final constant declared here, so the values never change at
 * run time. Callers such as TablespacesPane read them through Sizes.getInstance(), and when this
 * variant is the instance they get, for example, a main width of 830 and a tablespaces pane height
 * of 250.
 */
package com.zallador.dcc.gui;

/**
 * The frame controls sizes.
 */
public class SizesCompact extends Sizes {
	/**
	 * Font size 12, which is 2 below the 14 in SizesStandard.
	 */
	public static final int FONT_SIZE = 12;

	/**
	 * Most of these dimensions are 20 below the matching SizesStandard value (ABOUT_HEIGHT is 490
	 * against 510), but a few differ more, such as FRAME_HEIGHT at 80 and INPUTS_HEIGHT at 100
	 * less.
	 */
	public static final int ABOUT_HEIGHT = 490;
	public static final int ABOUT_WIDTH = 580;
	public static final int ACTION_HEIGHT = 240;
	public static final int ACTION_TYPE_WIDTH = 100;
	public static final int BUTTON_HEIGHT = 24;
	public static final int BUTTON_WIDTH_WIDE = 120;
	public static final int BUTTON_WIDTH = 80;
	public static final int CHECKBOX_FIELDS_HEIGHT = 240;
	public static final int CHECKBOX_FIELDS_WIDTH = 380;
	public static final int CONNECTION_HEIGHT = 220;
	public static final int DB_TYPE_WIDTH = 180;
	public static final int FIELDS_HEIGHT = 200;
	public static final int FIELDS_WIDTH = 360;
	public static final int FOOTER_HEIGHT = 40;
	/**
	 * The frame is 860 wide by 890 high, and MAIN_WIDTH is 30 less than this width.
	 */
	public static final int FRAME_HEIGHT = 890;
	public static final int FRAME_WIDTH = 860;
	/**
	 * INPUTS_HEIGHT 900 is 10 more than FRAME_HEIGHT 890.
	 */
	public static final int INPUTS_HEIGHT = 900;
	public static final int INPUTS_WIDTH = 760;
	public static final int MAIN_WIDTH = 830;
	/**
	 * PANE_VERTICAL_SPACE is 5 in both variants and is the only value they share.
	 */
	public static final int PANE_VERTICAL_SPACE = 5;
	public static final int PRODCOMP_HEIGHT = 140;
	public static final int PRODCOMP_WIDTH = 680;
	public static final int TABLESPACES_PANE_HEIGHT = 250;

	/**
	 * Each override returns its constant unchanged, so changing a size means editing only the
	 * field.
	 */
	@Override
	public int getFontSize() {
		return FONT_SIZE;
	}

	@Override
	public int getAboutHeight() {
		return ABOUT_HEIGHT;
	}

	@Override
	public int getAboutWidth() {
		return ABOUT_WIDTH;
	}

	@Override
	public int getActionHeight() {
		return ACTION_HEIGHT;
	}

	@Override
	public int getActionTypeWidth() {
		return ACTION_TYPE_WIDTH;
	}

	@Override
	public int getButtonHeight() {
		return BUTTON_HEIGHT;
	}

	@Override
	public int getButtonWidth() {
		return BUTTON_WIDTH;
	}

	@Override
	public int getButtonWidthWide() {
		return BUTTON_WIDTH_WIDE;
	}

	@Override
	public int getCheckboxFieldsHeight() {
		return CHECKBOX_FIELDS_HEIGHT;
	}

	@Override
	public int getCheckboxFieldsWidth() {
		return CHECKBOX_FIELDS_WIDTH;
	}

	@Override
	public int getConnectionHeight() {
		return CONNECTION_HEIGHT;
	}

	@Override
	public int getDbTypeWidth() {
		return DB_TYPE_WIDTH;
	}

	@Override
	public int getFieldsHeight() {
		return FIELDS_HEIGHT;
	}

	@Override
	public int getFieldsWidth() {
		return FIELDS_WIDTH;
	}

	@Override
	public int getFooterHeight() {
		return FOOTER_HEIGHT;
	}

	@Override
	public int getFrameHeight() {
		return FRAME_HEIGHT;
	}

	@Override
	public int getFrameWidth() {
		return FRAME_WIDTH;
	}

	@Override
	public int getInputsHeight() {
		return INPUTS_HEIGHT;
	}

	@Override
	public int getInputsWidth() {
		return INPUTS_WIDTH;
	}

	/**
	 * TablespacesPane takes this as its preferred width.
	 */
	@Override
	public int getMainWidth() {
		return MAIN_WIDTH;
	}

	@Override
	public int getPaneVerticalSpace() {
		return PANE_VERTICAL_SPACE;
	}

	@Override
	public int getProdcompHeight() {
		return PRODCOMP_HEIGHT;
	}

	@Override
	public int getProdcompWidth() {
		return PRODCOMP_WIDTH;
	}

	/**
	 * TablespacesPane pairs this with getMainWidth for its preferred size of 830 by 250.
	 */
	@Override
	public int getTablespacesPaneHeight() {
		return TABLESPACES_PANE_HEIGHT;
	}
}

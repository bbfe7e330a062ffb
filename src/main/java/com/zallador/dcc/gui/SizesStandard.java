/*
 * Supplies the larger, standard set of dimensions and font size through the Sizes getters, each
 * override returning one public static final constant declared here. TablespacesPane reads, for
 * example, its 850 by 270 preferred size through Sizes.getInstance() when this variant is the
 * instance.
 */
package com.zallador.dcc.gui;

/**
 * The frame controls sizes.
 */
public class SizesStandard extends Sizes {
	/**
	 * Font size 14, which is 2 above the 12 in SizesCompact.
	 */
	public static final int FONT_SIZE = 14;

	public static final int ABOUT_HEIGHT = 510;
	public static final int ABOUT_WIDTH = 600;
	public static final int ACTION_HEIGHT = 260;
	public static final int ACTION_TYPE_WIDTH = 120;
	/**
	 * Buttons are 32 high, 8 more than in SizesCompact, while both button widths are 20 wider (100
	 * and 140).
	 */
	public static final int BUTTON_HEIGHT = 32;
	public static final int BUTTON_WIDTH = 100;
	public static final int BUTTON_WIDTH_WIDE = 140;
	public static final int CHECKBOX_FIELDS_HEIGHT = 260;
	public static final int CHECKBOX_FIELDS_WIDTH = 420;
	public static final int CONNECTION_HEIGHT = 240;
	public static final int DB_TYPE_WIDTH = 200;
	public static final int FIELDS_HEIGHT = 220;
	public static final int FIELDS_WIDTH = 400;
	public static final int FOOTER_HEIGHT = 50;
	/**
	 * The frame is 900 wide by 970 high, and MAIN_WIDTH 850 is 50 less than this width.
	 */
	public static final int FRAME_HEIGHT = 970;
	public static final int FRAME_WIDTH = 900;
	/**
	 * INPUTS_HEIGHT 1000 is 30 more than FRAME_HEIGHT 970.
	 */
	public static final int INPUTS_HEIGHT = 1000;
	public static final int INPUTS_WIDTH = 800;
	public static final int MAIN_WIDTH = 850;
	/**
	 * PANE_VERTICAL_SPACE matches SizesCompact at 5.
	 */
	public static final int PANE_VERTICAL_SPACE = 5;
	public static final int PRODCOMP_HEIGHT = 160;
	public static final int PRODCOMP_WIDTH = 700;
	public static final int TABLESPACES_PANE_HEIGHT = 270;

	/**
	 * Each override returns its constant unchanged, so a field and its getter always agree.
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
	 * TablespacesPane pairs this with getMainWidth, giving 850 by 270.
	 */
	@Override
	public int getTablespacesPaneHeight() {
		return TABLESPACES_PANE_HEIGHT;
	}
}

package com.zallador.dcc.gui;

/**
 * The tablespace names creation pane.
 */
public class TablespaceNamesCreate extends CheckboxFieldsPane {
	public static final long serialVersionUID = 1;

	private final TablespaceNamesPane pane;

	/**
	 * Instantiates a new tablespace names create for the default data.
	 */
	public TablespaceNamesCreate() {
		this(TablespaceNamesData.DEFAULT);
	}

	/**
	 * Instantiates a new tablespace names create for the given data.
	 * 
	 * @param data the data
	 */
	public TablespaceNamesCreate(final TablespaceNamesData data) {
		this(data,  new TablespaceNamesPane(data));
	}

	/**
	 * Instantiates a new tablespace names create for the given data.
	 * 
	 * @param data the data
	 * @param pane the pane
	 */
	public TablespaceNamesCreate(final TablespaceNamesData data, final TablespaceNamesPane pane) {
		super("Use custom tablespace names", pane);
		// The checkbox is only ever set to checked here. This must come after super, which creates
		// the checkbox.
		if (data.isSelected()) {
			getCheckBox().setSelected(true);
		}
		this.pane = pane;
	}

	/**
	 * Gets the data.
	 * 
	 * @return the data
	 */
	public TablespaceNamesData getData() {
		// The result includes the current checkbox state, so a restored pane reopens with the same
		// state.
		return pane.getData(isSelected());
	}

	@Override
	public void setEnabled(final boolean b) {
		super.setEnabled(b);
		pane.setEnabled(b);
	}

	/**
	 * Gets the pane.
	 * 
	 * @return the pane
	 */
	public TablespaceNamesPane getPane() {
		return pane;
	}

}

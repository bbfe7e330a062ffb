package com.zallador.dcc.gui;

/**
 * The database storage creation pane.
 */
public class StorageCreate extends CheckboxFieldsPane {
	public static final long serialVersionUID = 1;

	private final StoragePane pane;

	/**
	 * Instantiates a new storage create.
	 */
	public StorageCreate() {
		this(StorageData.DEFAULT);
	}

	/**
	 * Instantiates a new storage create.
	 * 
	 * @param data the data
	 */
	public StorageCreate(final StorageData data) {
		this(data, new StoragePane(data));
	}

	/**
	 * Instantiates a new storage create.
	 * 
	 * @param data the data
	 * @param pane the pane
	 */
	public StorageCreate(final StorageData data, final StoragePane pane) {
		// The pane must exist before the super call, because the superclass receives it as its
		// field area. That is why the pane is passed in rather than built here.
		super("Create tablespaces and database user", pane);
		this.pane = pane;
		// The checkbox is only ever set to checked here. An unselected data leaves the default
		// state of the superclass.
		if (data.isSelected()) {
			getCheckBox().setSelected(true);
		}
	}

	/**
	 * Gets the pane.
	 * 
	 * @return the pane
	 */
	public StoragePane getPane() {
		return pane;
	}

	/**
	 * Gets the storage.
	 * 
	 * @return the storage
	 */
	public StoragePane getStorage() {
		return pane;
	}

	/**
	 * Gets the data.
	 * 
	 * @return the data
	 */
	public StorageData getData() {
		// The checkbox state is stored with the field values, so a restored pane reopens checked
		// or unchecked.
		return pane.getData(isSelected());
	}

	@Override
	public void setEnabled(final boolean b) {
		super.setEnabled(b);
		pane.setEnabled(b);
	}
}

package com.zallador.dcc.gui;

import com.zallador.dcc.app.StorageParams;

/**
 * The pane for the tablespaces' storage account and id collection.
 */
public class StoragePane extends FieldsPane {
	public static final long serialVersionUID = 1;

	private final Field name;
	private final Field password;
	private final Field location;

	/**
	 * Instantiates a new storage pane for the default data.
	 */
	public StoragePane() {
		this(StorageData.DEFAULT);
	}

	/**
	 * Instantiates a new storage pane for the given data.
	 * 
	 * @param data the data
	 */
	public StoragePane(final StorageParams data) {
		super("Administrator");
		name = new Field("Name", data.getName());
		// The third argument marks this field as a password input.
		password = new Field("Password", data.getPassword(), true);
		// The location field has an empty label.
		location = new Field("", data.getDirectory());
		addFields(name, password, location);
		// This invisible field with rigid areas around it pads the three-field pane. It lines up
		// with the four-field tablespace names pane placed beside it.
		final Field alignField = new Field("", "");
		addRigidArea(3);
		addField(alignField, 4);
		addRigidArea(5);
		// Both the text field and the label are hidden, so the padding takes up space without
		// showing anything.
		alignField.getTextField().setVisible(false);
		alignField.getLabel().setVisible(false);
	}

	/**
	 * Gets the location field.
	 * 
	 * @return the location field
	 */
	public Field getLocationField() {
		return location;
	}

	/**
	 * Gets the data.
	 * 
	 * @param isSelected the checked keeping
	 * @return the data
	 */
	public StorageData getData(final boolean isSelected) {
		return new StorageData(name.getText(), password.getText(), location.getText(), isSelected);
	}

	@Override
	public void setEnabled(final boolean b) {
		// Only the text fields are switched. The labels and the pane itself stay as they are.
		new JComponents().setEnabled(b, name.getTextField(), password.getTextField(), location.getTextField());
	}

	/**
	 * Sets the enabled name, password, location.
	 * 
	 * @param enableName the enable name
	 * @param enablePassword the enable password
	 * @param enableLocation the enable location
	 */
	public void setEnabled(final boolean enableName, final boolean enablePassword, final boolean enableLocation) {
		// The empty third argument passes no default text for these fields, unlike the tablespace
		// names pane.
		setEnabled(name, enableName, "");
		setEnabled(password, enablePassword, "");
		setEnabled(location, enableLocation, "");
	}
}

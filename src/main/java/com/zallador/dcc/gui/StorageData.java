package com.zallador.dcc.gui;

import com.fasterxml.jackson.databind.JsonNode;
import com.zallador.dcc.app.StorageParams;
import com.zallador.dcc.json.JsonFactory;

/**
 * The storage data.
 */
public class StorageData extends StorageParams {
	/** The default data. */
	public static final StorageData DEFAULT = new StorageData("", "", "", false);

	private final boolean isSelected;

	/**
	 * Instantiates a new storage data.
	 * 
	 * @param name the name
	 * @param password the password
	 * @param location the location
	 * @param isSelected true, if selected
	 */
	public StorageData(final String name, final String password, final String location,
			final boolean isSelected) {
		// The location is passed twice, filling two separate parameters of StorageParams with the
		// same value.
		super(name, password, location, location);
		this.isSelected = isSelected;
	}

	/**
	 * Instantiates a new storage data.
	 * 
	 * @param node the node
	 */
	public StorageData(final JsonNode node) {
		this(new JsonFactory(), node);
	}

	/**
	 * Instantiates a new storage data.
	 * 
	 * @param factory the factory
	 * @param node the node
	 */
	public StorageData(final JsonFactory factory, final JsonNode node) {
		// The password is never read from JSON and always starts as null. "selected" becomes true
		// only for the text "true", ignoring case. A missing or other value gives false.
		this(factory.text(node, "name"), null, factory.text(node, "location"),
				Boolean.valueOf(factory.text(node, "selected")));
	}

	/**
	 * If is selected.
	 * 
	 * @return true, if selected
	 */
	public boolean isSelected() {
		return isSelected;
	}
}

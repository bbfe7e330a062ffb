package com.zallador.dcc.gui;

import com.fasterxml.jackson.databind.JsonNode;
import com.zallador.dcc.app.TablespaceNamesParams;
import com.zallador.dcc.json.JsonFactory;

/**
 * The tablespace names data.
 */
public class TablespaceNamesData extends TablespaceNamesParams {
	/** The default data. */
	public static final TablespaceNamesData DEFAULT = new TablespaceNamesData("", "", "", "", false);

	private final boolean isSelected;

	/**
	 * Instantiates a new tablespace names data.
	 * 
	 * @param data the data
	 * @param index the index
	 * @param blob the blob
	 * @param buffer the buffer
	 * @param isSelected true, if selected
	 */
	public TablespaceNamesData(final String data, final String index, final String blob, final String buffer,
			final boolean isSelected) {
		super(data, index, blob, buffer);
		this.isSelected = isSelected;
	}

	/**
	 * Instantiates a new tablespace names data.
	 * 
	 * @param node the node
	 */
	public TablespaceNamesData(final JsonNode node) {
		this(new JsonFactory(), node);
	}

	/**
	 * Instantiates a new tablespace names data.
	 * 
	 * @param factory the factory
	 * @param node the node
	 */
	public TablespaceNamesData(final JsonFactory factory, final JsonNode node) {
		// Missing JSON keys fall through to the Params constructor unchanged. "selected" is true
		// only for the text "true", ignoring case.
		this(factory.text(node, "data"), factory.text(node, "index"), factory.text(node, "blob"),
				factory.text(node, "buffer"), Boolean.valueOf(factory.text(node, "selected")));
	}

	/**
	 * Checks if is selected.
	 * 
	 * @return true, if is selected
	 */
	public boolean isSelected() {
		return isSelected;
	}
}

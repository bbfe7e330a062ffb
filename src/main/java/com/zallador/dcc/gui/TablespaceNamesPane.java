package com.zallador.dcc.gui;

import com.zallador.dcc.app.TablespaceNamesParams;

/**
 * The pane for the tablespace names collection.
 */
public class TablespaceNamesPane extends FieldsPane {
	public static final long serialVersionUID = 1;

	private final Field data;
	private final Field index;
	private final Field blob;
	private final Field buffer;

	/**
	 * Instantiates a new tablespace names pane for the default data.
	 */
	public TablespaceNamesPane() {
		this(TablespaceNamesData.DEFAULT);
	}

	/**
	 * Instantiates a new tablespace names pane for the given data.
	 * 
	 * @param data the data
	 */
	public TablespaceNamesPane(final TablespaceNamesParams data) {
		super("Tablespaces");
		this.data = new Field("Data", data.getData());
		this.index = new Field("Index", data.getIndex());
		this.blob = new Field("Blob", data.getBlob());
		this.buffer = new Field("Buffer pool", data.getBuffer());
		addFields(this.data, this.index, this.blob, this.buffer);
	}

	/**
	 * Gets the data.
	 * 
	 * @param isSelected the checked keeping
	 * @return the data
	 */
	public TablespaceNamesData getData(final boolean isSelected) {
		// An empty field becomes null, not "". So blank names reach TablespaceNamesParams as
		// absent.
		return new TablespaceNamesData(getText(data), getText(index), getText(blob), getText(buffer), isSelected);
	}

	@Override
	public void setEnabled(final boolean b) {
		new JComponents().setEnabled(b, data.getTextField(), index.getTextField(), blob.getTextField(),
				buffer.getTextField());
	}

	/**
	 * Sets the enabled of the tablespace names.
	 * 
	 * @param enableData the enable data
	 * @param enableIndex the enable index
	 * @param enableBlob the enable blob
	 * @param enableBuffer the enable buffer
	 */
	public void setEnabled(final boolean enableData, final boolean enableIndex,
			final boolean enableBlob, final boolean enableBuffer) {
		// The third argument gives each field a fixed default name, such as WEBMDATA for data.
		// This is the main difference from the storage pane, which passes "".
		setEnabled(data, enableData, "WEBMDATA");
		setEnabled(index, enableIndex, "WEBMINDX");
		setEnabled(blob, enableBlob, "WEBMBLOB");
		setEnabled(buffer, enableBuffer, "WEBMBUFF");
	}

	/**
	 * Turns blank input into null. field.getText() must not return null, or isEmpty would throw.
	 */
	private String getText(final Field field) {
		final String str = field.getText();
		return str.isEmpty() ? null : str;
	}
}

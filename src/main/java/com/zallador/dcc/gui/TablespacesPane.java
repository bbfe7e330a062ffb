package com.zallador.dcc.gui;

import javax.swing.Box;
import javax.swing.JPanel;

/**
 * The pane to collect the tablespaces' storage account and id.
 */
public class TablespacesPane extends JPanel {
	public static final long serialVersionUID = 1;

	private final StorageCreate storage;
	private final TablespaceNamesCreate names;

	/**
	 * Instantiates a new tablespaces' storage account and id pane.
	 * 
	 * @param data the storage data
	 * @param names the tablespace names
	 */
	public TablespacesPane(final StorageData data, final TablespaceNamesData names) {
		final JComponents jcomps = new JComponents();
		final Sizes sizes = Sizes.getInstance();
		// The panel is sized from the active Sizes instance, so the compact and standard layouts
		// give different heights (250 or 270).
		jcomps.setPreferredSize(this, sizes.getMainWidth(), sizes.getTablespacesPaneHeight());
		final Box box = Box.createHorizontalBox();
		// Glue on both sides centres the two panes horizontally within MAIN_WIDTH.
		box.add(Box.createHorizontalGlue());
		this.storage = new StorageCreate(data);
		box.add(this.storage);
		// The constructor parameter hides the field named "names", so "this." is needed to assign
		// the field.
		this.names = new TablespaceNamesCreate(names);
		box.add(this.names);
		box.add(Box.createHorizontalGlue());
		add(box);
	}

	/**
	 * Gets the storage.
	 * 
	 * @return the storage
	 */
	public StorageCreate getStorage() {
		return storage;
	}

	/**
	 * Gets the tablespace names.
	 * 
	 * @return the tablespace names
	 */
	public TablespaceNamesCreate getNames() {
		return names;
	}
}

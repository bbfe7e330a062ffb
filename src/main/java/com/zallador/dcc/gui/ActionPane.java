/*
 * A panel for choosing an action, a version and a set of products or components, which getData
 * turns into an ActionData. Two listeners keep the controls in step. Changing the action refreshes
 * the version list. Switching the Product/Component radio buttons refills the name list and then
 * refreshes the versions. Which Elements source is used depends only on whether the product button
 * is selected.
 */
package com.zallador.dcc.gui;

import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

import org.incava.ijdk.collect.StringArray;

public class ActionPane
extends JPanel {
  public static final long serialVersionUID = 1L;

  private final JComboBox<String> actions;
  private final Products products;
  private final Components components;
  private final JList<String> names;
  private final DefaultListModel<String> namesModel;
  private final JRadioButton productButton;
  private final JComboBox<String> versions;
  private final DefaultComboBoxModel<String> versionsModel;

  public ActionPane(Products products, Components components) {
    JComponents jcomps = new JComponents();

    Sizes sizes = Sizes.getInstance();
    // The height comes from the same Sizes entry that ActionPaneBoxesLayout uses for its inner
    // box, which is 10 pixels smaller.
    jcomps.setPreferredSize(this, sizes.getMainWidth(), sizes.getActionHeight());
    jcomps.addBorder(this, "Action", TitledBorder.DEFAULT_JUSTIFICATION);

    GUIEnvironment env = new GUIEnvironment();

    this.products = products;
    this.components = components;

    JComboBoxes jbox = new JComboBoxes();
    // TODO: make constants
    actions = jbox.createComboBox(0, "create", "drop", "migrate", "recreate", "catalog");
    // This listener runs setVersions, which reads productButton. That works because the listener
    // can only fire after construction has finished.
    actions.addActionListener(e -> setVersions());
    JLabel typeLabel = new JLabel("Type");
    Dimension dim = actions.getPreferredSize();
    // The combo keeps its natural height, and its width is fixed by Sizes. The same size is reused
    // for the version combo so the two line up.
    Dimension prefSize = new Dimension(sizes.getActionTypeWidth(), (int)dim.getHeight());
    actions.setPreferredSize(prefSize);
    actions.setMaximumSize(prefSize);

    ButtonGroup group = new ButtonGroup();
    ActionListener listener = actionEvent -> { setElements(); };

    JRadioButton componentButton = new JRadioButton("Component");
    componentButton.addActionListener(listener);
    group.add(componentButton);

    productButton = new JRadioButton("Product");
    productButton.addActionListener(listener);
    // The product button starts selected, so the first fill in setElements shows products.
    productButton.setSelected(true);
    group.add(productButton);

    namesModel = new DefaultListModel<String>();
    names = new JList<String>(namesModel);
    names.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    names.setLayoutOrientation(JList.VERTICAL);
    names.setVisibleRowCount(-1);
    JScrollPane listScroller = new JScrollPane(names);
    Dimension listPrefSize = new Dimension(sizes.getProdcompWidth(), sizes.getProdcompHeight());
    listScroller.setPreferredSize(listPrefSize);
    listScroller.setMinimumSize(listPrefSize);
    listScroller.setMaximumSize(listPrefSize);

    JLabel versionsLabel = new JLabel("Version");
    versionsModel = new DefaultComboBoxModel<String>();
    versions = new JComboBox<String>(versionsModel);
    versions.setPreferredSize(prefSize);
    versions.setMaximumSize(prefSize);

    ActionPaneBoxesLayout layout = new ActionPaneBoxesLayout();
    layout.setup(this, typeLabel, actions, versionsLabel, versions, componentButton, productButton, listScroller);
    // This must run after productButton and the models exist, because it reads the button and
    // fills namesModel and versionsModel.
    setElements();
  }

  public JComboBox<String> getActions() {
    return actions;
  }

  public JList<String> getNames() {
    return names;
  }

  public ActionData getData() {
    String selAction = (String)actions.getSelectedItem();

    List<String> selItems = names.getSelectedValuesList();

    // The list that does not match the radio selection stays empty.
    List<String> selProducts = StringArray.empty();
    List<String> selComponents = StringArray.empty();
    if (productButton.isSelected()) {
      for (String it : selItems) {
        // Each selected display entry is passed through products.getName before it is stored,
        // while component entries are copied unchanged.
        selProducts.add(products.getName(it));
      }
    }
    else {
      selComponents = new ArrayList<String>(selItems);
    }

    String selVersion = (String)versions.getSelectedItem();

    return new ActionData(selAction, selProducts, selComponents, selVersion);
  }

  private void setElements() {
    Elements elements = productButton.isSelected() ? products : components;
    namesModel.clear();
    for (String name : elements.getNames()) {
      namesModel.addElement(name);
    }
    // Refreshing the versions here applies the catalog rule when the list source changes, not only
    // when the action changes.
    setVersions();  // for default value of catalog
  }

  private void setVersions() {
    String selAction = (String)actions.getSelectedItem();
    // For "catalog" the version is fixed to "latest" and the combo is disabled. For "drop" it is
    // also "latest" but stays enabled. Every other action takes the versions of the current
    // products or components.
    if ("catalog".equals(selAction)) {
      versions.setEnabled(false);
      setVersions(StringArray.of("latest"));
    }
    else {
      versions.setEnabled(true);
      if ("drop".equals(selAction)) {
        setVersions(StringArray.of("latest"));
      }
      else {
        Elements elements = productButton.isSelected() ? products : components;
        setVersions(elements.getVersions());
      }
    }
  }

  private void setVersions(List<String> vers) {
    versionsModel.removeAllElements();
    for (String ver : vers) {
      versionsModel.addElement(ver);
    }

    // The last entry is selected; for example, three versions select index 2. An empty list gives
    // -1, which leaves nothing selected.
    versions.setSelectedIndex(vers.size() - 1);
  }
}

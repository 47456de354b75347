/*
 * Loads the startup data on its own thread. It refreshes the window's tables, the firm combo and
 * the tab index through GalsaVik. It then fetches the vehicle numbers and mineral names and
 * attaches autocompletion to the vehicle and mineral fields.
 */
package galsavik;

import javax.swing.KeyStroke;

final class LoadTablesTask extends Thread {
    private GalsaVik galsaVik;

    LoadTablesTask(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override
    public final void run() {
        System.out.println("update vehicle table");
        this.galsaVik.updateVehicletable();
        this.galsaVik.updateRavannaTable(null);
        this.galsaVik.updateMinesTable(null);
        this.galsaVik.gstMineralTable();
        this.galsaVik.gstReportTable();
        this.galsaVik.updateFirmDefaultCombo();
        this.galsaVik.setTabIndex();
        this.galsaVik.updateTransportMasterTable(null);
        this.galsaVik.updateTransportMasterTable_2(null);
        // Both lists must be assigned before the AutocompleteLatest objects below are built,
        // because each completer is given its list at construction.
        this.galsaVik.vehicleNumbers = this.galsaVik.returnVehicleNumbers();
        this.galsaVik.mineralNames = this.galsaVik.returnMineralNames();
        System.out.println(this.galsaVik.vehicleNumbers);
        AutocompleteLatest autocompleteLatest = new AutocompleteLatest(this.galsaVik.vehicleField, this.galsaVik.vehicleNumbers);
        this.galsaVik.vehicleField.getDocument().addDocumentListener(autocompleteLatest);
        AutocompleteLatest autocompleteLatest2 = new AutocompleteLatest(this.galsaVik.mineralField, this.galsaVik.mineralNames);
        this.galsaVik.mineralField.getDocument().addDocumentListener(autocompleteLatest2);
        // TAB is bound to the "commit" key, and that key is mapped to a CommitAction inner
        // instance of the same completer that listens to the field's document, so TAB in each
        // field runs its own completer's commit.
        this.galsaVik.vehicleField.getInputMap().put(KeyStroke.getKeyStroke("TAB"), "commit");
        this.galsaVik.vehicleField.getActionMap().put("commit", autocompleteLatest.new CommitAction());
        this.galsaVik.mineralField.getInputMap().put(KeyStroke.getKeyStroke("TAB"), "commit");
        this.galsaVik.mineralField.getActionMap().put("commit", autocompleteLatest2.new CommitAction());
    }
}

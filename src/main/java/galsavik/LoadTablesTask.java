package galsavik;

import javax.swing.KeyStroke;

final class LoadTablesTask extends Thread {
    private GalsaVik galsaVik;

    LoadTablesTask(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override // java.lang.Thread, java.lang.Runnable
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
        this.galsaVik.ad = this.galsaVik.returnVehicleNumbers();
        this.galsaVik.ae = this.galsaVik.returnMineralNames();
        System.out.println(this.galsaVik.ad);
        AutocompleteLatest autocompleteLatest = new AutocompleteLatest(this.galsaVik.hq, this.galsaVik.ad);
        this.galsaVik.hq.getDocument().addDocumentListener(autocompleteLatest);
        AutocompleteLatest autocompleteLatest2 = new AutocompleteLatest(this.galsaVik.cG, this.galsaVik.ae);
        this.galsaVik.cG.getDocument().addDocumentListener(autocompleteLatest2);
        this.galsaVik.hq.getInputMap().put(KeyStroke.getKeyStroke("TAB"), "commit");
        this.galsaVik.hq.getActionMap().put("commit", autocompleteLatest.new CommitAction());
        this.galsaVik.cG.getInputMap().put(KeyStroke.getKeyStroke("TAB"), "commit");
        this.galsaVik.cG.getActionMap().put("commit", autocompleteLatest2.new CommitAction());
    }
}

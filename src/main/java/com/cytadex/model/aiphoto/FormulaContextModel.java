/*
 * Pairs one formula with the requests made for it, the source photo path and the uuid that selects
 * the active request.
 */
package com.cytadex.model.aiphoto;

import java.util.ArrayList;
import java.util.List;

public class FormulaContextModel {
    private FormulaModel formulaModel;
    public List<ComfyRequest> crList = new ArrayList<>();

    public String photoPath;
    public String uuid;

    public FormulaContextModel(FormulaModel formulaModel) {
        this.formulaModel = formulaModel;
    }

    public FormulaModel getFormulaModel() {
        return formulaModel;
    }

    /**
     * Recycles every request bitmap that is set. The requests keep their references afterwards, so
     * those bitmaps cannot be drawn again.
     */
    public void recycle() {
        for (ComfyRequest cr : crList) {
            if (cr.bitmap != null) {
                cr.bitmap.recycle();
            }
        }
    }

    /**
     * Linear search by uuid that returns the first match. It returns null when the list is empty
     * or no request has that uuid.
     */
    public ComfyRequest getCurrentComfyRequest() {
        ComfyRequest rsu = null;
        for (ComfyRequest cr : crList) {
            if (cr.getUuid().equals(uuid)) {
                rsu = cr;
                break;
            }
        }
        return rsu;
    }
}

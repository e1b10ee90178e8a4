/*
 * Lays out a form's views by chaining each view's position to ones placed before it. The upper
 * rows run downward from lblhex, and the lower labelled rows stack upward from lblcondition. Each
 * control sits at the right of its label, with its bottom edge aligned to the label's bottom.
 * txtparagraph is sized last because its height depends on both the upper and the lower rows.
 */
package com.torlevo.ambushcompanion.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_ambush {

	/**
	 * The width and height arguments are not read; every size comes from pnlmain's preferred width
	 * and the scale factor.
	 */
	public static void LS_general(LayoutBuilder.LayoutData views, int width, int height, float scale) {
		// Small and large spacing, scaled by the layout density
		String xgap = BA.NumberToString(5.0*scale);
		String ygap = BA.NumberToString(10.0*scale);
		views.get("lbldpc").setTop((int) (views.get("lblhex").getTop()+views.get("lblhex").getPrefHeight()+Double.parseDouble(ygap)));
		views.get("txtdpc").setTop((int) views.get("lbldpc").getTop());
		// Aligns the button's bottom to the label's bottom: a label at top 100 and height 40, with
		// a button of height 30, gives a button top of 110.
		views.get("btnroundsevent").setTop((int) (views.get("lbldpc").getTop()+views.get("lbldpc").getPrefHeight()-views.get("btnroundsevent").getPrefHeight()));
		views.get("btnroundsevent").setLeft((int) (views.get("txtdpc").getLeft()+views.get("txtdpc").getPrefWidth()+Double.parseDouble(xgap)));
		// Stretches the button to pnlmain's right edge less one gap: width 400, left 150 and xgap
		// 10 give a width of 240.
		views.get("btnroundsevent").setPrefWidth((int) (views.get("pnlmain").getPrefWidth()-Double.parseDouble(xgap)-views.get("btnroundsevent").getLeft()));
		views.get("lblmissioncardresults").setTop((int) (views.get("lbldpc").getTop()+views.get("lbldpc").getPrefHeight()+Double.parseDouble(ygap)));
		// Places lblparref and then lblmovref left to right after the results label, so lblparref
		// must be placed before lblmovref.
		views.get("lblparref").setLeft((int) (views.get("lblmissioncardresults").getLeft()+views.get("lblmissioncardresults").getPrefWidth()+Double.parseDouble(xgap)));
		views.get("lblparref").setTop((int) views.get("lblmissioncardresults").getTop());
		views.get("lblmovref").setLeft((int) (views.get("lblparref").getLeft()+views.get("lblparref").getPrefWidth()+Double.parseDouble(xgap)));
		views.get("lblmovref").setTop((int) views.get("lblparref").getTop());
		// Builds the lower rows from the bottom up: lblmission above lblcondition, then
		// lblsightings, then lblreferenced, each one gap above the last.
		views.get("lblmission").setTop((int) (views.get("lblcondition").getTop()-Double.parseDouble(ygap)-views.get("lblmission").getPrefHeight()));
		views.get("spnmission").setTop((int) (views.get("lblmission").getTop()+views.get("lblmission").getPrefHeight()-views.get("spnmission").getPrefHeight()));
		views.get("spnmission").setLeft((int) (views.get("lblmission").getLeft()+views.get("lblmission").getPrefWidth()+Double.parseDouble(xgap)));
		views.get("spnmission").setPrefWidth((int) (views.get("pnlmain").getPrefWidth()-Double.parseDouble(xgap)-views.get("spnmission").getLeft()));
		views.get("lblsightings").setTop((int) (views.get("lblmission").getTop()-Double.parseDouble(ygap)-views.get("lblsightings").getPrefHeight()));
		views.get("pnlsightings").setTop((int) (views.get("lblsightings").getTop()+views.get("lblsightings").getPrefHeight()-views.get("pnlsightings").getPrefHeight()));
		views.get("pnlsightings").setLeft((int) (views.get("lblsightings").getLeft()+views.get("lblsightings").getPrefWidth()+Double.parseDouble(xgap)));
		views.get("pnlsightings").setPrefWidth((int) (views.get("pnlmain").getPrefWidth()-Double.parseDouble(xgap)-views.get("pnlsightings").getLeft()));
		// lblreferenced must be placed before txtparagraph's height is computed, because that
		// height reads its top.
		views.get("lblreferenced").setTop((int) (views.get("lblsightings").getTop()-Double.parseDouble(ygap)-views.get("lblreferenced").getPrefHeight()));
		views.get("pnlreferenced").setTop((int) (views.get("lblreferenced").getTop()+views.get("lblreferenced").getPrefHeight()-views.get("pnlreferenced").getPrefHeight()));
		views.get("pnlreferenced").setLeft((int) (views.get("lblreferenced").getLeft()+views.get("lblreferenced").getPrefWidth()+Double.parseDouble(xgap)));
		views.get("txtparagraph").setLeft((int) (10.0*scale));
		views.get("txtparagraph").setPrefWidth((int) (views.get("pnlmain").getPrefWidth()-10.0*scale-10.0*scale));
		// With results at top 200 and height 40, a referenced row at top 600 and ygap 20, the
		// paragraph starts at 260 and is 320 tall.
		views.get("txtparagraph").setTop((int) (views.get("lblmissioncardresults").getTop()+views.get("lblmissioncardresults").getPrefHeight()+Double.parseDouble(ygap)));
		// Fill the space between the mission card results and the referenced row
		views.get("txtparagraph").setPrefHeight((int) (views.get("lblreferenced").getTop()-Double.parseDouble(ygap)-(views.get("lblmissioncardresults").getTop()+views.get("lblmissioncardresults").getPrefHeight()+Double.parseDouble(ygap))));
	}
}

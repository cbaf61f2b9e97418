/*
 * Click callback for the home page's hot class cells. Every cell, whatever its position, opens
 * MainPerfectClassify for a result with request code 1, and that page answers with the picked name
 * under "name".
 */
package amodule.activity.main;

import acore.Logic.SetDataView;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class HotClassClickFunc implements SetDataView.ClickFunc {
    final Activity activity;

    HotClassClickFunc(Activity homePage) {
        activity = homePage;
    }

    @Override
    public void click(int position, View view) {
        // Any hot class opens the classify page, which hands the chosen name back.
        activity.startActivityForResult(new Intent(activity, MainPerfectClassify.class), 1);
    }
}

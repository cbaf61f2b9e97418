/*
 * Tab host the app launches into. onCreate starts the shared background work, then adds the home
 * page as a tab tagged with its class name, so setCurrentTabByClass can switch tabs by class. The
 * options menu is built by ActivityMethodManager. instance and closeLevel are static so the pages
 * inside the tabs can reach them.
 */
package amodule.activity.main;

import acore.Logic.ActivityMethodManager;
import acore.Logic.AppCommon;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.TabHost;

import com.xigrea.yihuishipu.R;

/**
 * The launcher: hosts the pages as tabs, each tagged with its activity's class name.
 */
public class Main extends TabActivity {
    /**
     * Compared with each page's level when it resumes (see ActivityMethodManager.onResume).
     */
    public static int closeLevel = 1000;
    /**
     * Set on every onCreate, so it points at the most recently created launcher.
     */
    public static Main instance;

    private ActivityMethodManager methodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Runs before addTab, so FileManager has its context before the home tab's activity
        // starts.
        AppCommon.onMainCreate(this);
        methodManager = new ActivityMethodManager(this);
        TabHost tabHost = getTabHost();
        tabHost.addTab(tabHost.newTabSpec(MainHomePageNew.class.getName()).setIndicator(getString(R.string.home))
                .setContent(new Intent(this, MainHomePageNew.class)));
    }

    public void setCurrentTabByClass(Class<?> pageClass) {
        getTabHost().setCurrentTabByTag(pageClass.getName());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return methodManager.onCreateOptionsMenu(menu);
    }
}

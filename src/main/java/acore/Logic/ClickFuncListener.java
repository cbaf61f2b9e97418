/*
 * Adapts a SetDataView.ClickFunc to a View click listener. The item position is fixed when the
 * listener is built, and each click reports it together with the clicked view.
 */
package acore.Logic;

import android.view.View;

 final
class ClickFuncListener implements View.OnClickListener{

    final SetDataView.ClickFunc clickFunc;
    final int position;

    ClickFuncListener(SetDataView.ClickFunc clickFunc, int position) {
        this.clickFunc = clickFunc;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        clickFunc.click(position,v);
    }

}

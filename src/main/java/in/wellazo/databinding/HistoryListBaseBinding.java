/*
 * Holds a history list screen's views: a clear button, an empty-state layout, the root and a
 * RecyclerView.
 */
package in.wellazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HistoryListBaseBinding extends ViewDataBinding {
  public final android.widget.TextView clearHistoryButton;
  public final android.widget.LinearLayout noDataLayout;
  public final android.widget.LinearLayout rootLayout;
  public final androidx.recyclerview.widget.RecyclerView historyList;

  /**
   * Forwards the component, root and field count to ViewDataBinding, then stores the four views in
   * argument order; subclasses pass the root third.
   */
  protected HistoryListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.TextView clearHistoryButton
    , android.widget.LinearLayout noDataLayout
    , android.widget.LinearLayout rootLayout
    , androidx.recyclerview.widget.RecyclerView historyList
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearHistoryButton = clearHistoryButton;
    this.noDataLayout = noDataLayout;
    this.rootLayout = rootLayout;
    this.historyList = historyList;
  }
}

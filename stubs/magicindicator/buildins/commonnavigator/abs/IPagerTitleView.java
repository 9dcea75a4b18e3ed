// Stand-in for the MagicIndicator library's IPagerTitleView: a tab title that reacts to selection.
package magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected();

    void onDeselected();
}

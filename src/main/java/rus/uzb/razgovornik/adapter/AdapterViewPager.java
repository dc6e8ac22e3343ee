/*
 * Supplies a two-page pager whose pages are theme lists, one per language type. Each page is a new
 * FragmentThemes whose arguments carry the EType constant at the same index as the page.
 * getPageTitle gives the matching tab label.
 */
package rus.uzb.razgovornik.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import rus.uzb.razgovornik.R;
import rus.uzb.razgovornik.fragment.FragmentThemes;

public class AdapterViewPager extends FragmentStatePagerAdapter {

    private Context context;

    public AdapterViewPager(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new FragmentThemes();

        Bundle arg = new Bundle();
        // Page 0 gets EType.values()[0] and page 1 gets values()[1], so the enum's declaration
        // order must match the tab titles below.
        arg.putSerializable(FragmentThemes.BUNDLE_TYPE, FragmentThemes.EType.values()[position]);
        fragment.setArguments(arg);

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.tab_rus_title);
            case 1:
                return context.getString(R.string.tab_uzb_title);
        }

        // Any position other than 0 or 1 gets an empty title.
        return "";
    }

    @Override
    public int getCount() {
        // Must not exceed the number of EType constants, or getItem indexes past the end of
        // values().
        return 2;
    }
}

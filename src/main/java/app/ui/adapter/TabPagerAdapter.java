package app.ui.adapter;

import androidx.fragment.app.Fragment;

import e.l.a.g_2;
import e.l.a.j_2;

import java.util.List;

public class TabPagerAdapter
extends j_2 {
    public List<Fragment> fragments;
    public List<String> titles;

    /**
     * Both lists are stored by reference, so later edits by the caller show through here.
     */
    public TabPagerAdapter(g_2 fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment b(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int b() {
        return this.fragments.size();
    }

    /**
     * titles must be no shorter than fragments, or this throws IndexOutOfBoundsException.
     */
    @Override
    public CharSequence a(int position) {
        return this.titles.get(position);
    }
}

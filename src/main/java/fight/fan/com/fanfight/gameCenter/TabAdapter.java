/*
 * Pager adapter for the five main tabs that creates a fresh fragment for each position and
 * supplies the tab titles. FragmentStatePagerAdapter keeps the saved state of pages it destroys.
 */
package fight.fan.com.fanfight.gameCenter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.UpcomingMatchListFragment;
import fight.fan.com.fanfight.gameCenter.more.MoreFragment;
import fight.fan.com.fanfight.gameCenter.my_contest.MyContestFragment;
import fight.fan.com.fanfight.gameCenter.profile.UserProfileFragment;
import fight.fan.com.fanfight.gameCenter.wallet.WalletFragment;

public class TabAdapter extends FragmentStatePagerAdapter {
    /**
     * Has to equal tabTitles.length and the number of switch cases. A larger count reaches the
     * null default and an out-of-range title lookup.
     */
    int mNumOfTabs = 5;
    private String[] tabTitles = new String[]{"Game Center","My Contests", "Wallet", "Profile", "More"};

    public TabAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Each call builds a new fragment, and positions 0 to 4 follow the order of tabTitles.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new UpcomingMatchListFragment();
            case 1:
                return new MyContestFragment();
            case 2:
                return new WalletFragment();
            case 3:
                return new UserProfileFragment();
            case 4:
                return new MoreFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}

package co.renmeto.traction.factory.interfaces

import androidx.viewpager2.widget.ViewPager2

/**
 * Page change callback the pages subclass, overriding only the events they use.
 */
open class ViewPagerEventAdapter : ViewPager2.OnPageChangeCallback()

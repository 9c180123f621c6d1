/*
 * Abstract, empty ViewModel base class that page view models such as PagesVM extend.
 */
package co.renmeto.traction.main.sharedScreens.vms

import androidx.lifecycle.ViewModel

abstract class BasePagesViewModel: ViewModel(){

}

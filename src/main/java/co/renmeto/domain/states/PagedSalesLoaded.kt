/*
 * POSStates case that wraps a non-null Paging PagedList of TractionSales, which loads its items
 * page by page.
 */
package co.renmeto.domain.states

import androidx.paging.PagedList

import co.renmeto.data.room.objects.TractionSales

data class PagedSalesLoaded(val data: PagedList<TractionSales>): POSStates()

/*
 * Fetches the CheapShark store list once when created and caches it in the stores table, mapping
 * each store's id, name and image paths into Store rows. The deal lookup screen later reads stores
 * from this table by id instead of from the network. isReady turns true after the attempt, whether
 * it succeeded or not.
 */
package com.pelrora.gdealz.ui.screens.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrora.gdealz.db.dao.StoreDao
import com.pelrora.gdealz.db.entity.Store
import com.pelrora.gdealz.network.NetworkResponse
import com.pelrora.gdealz.network.api.CheapSharkApi
import com.pelrora.gdealz.network.safeApiCall
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SplashScreenViewModel @Inject constructor(
    private val storeDao: StoreDao,
    private val apiInterface: CheapSharkApi
) : ViewModel() {

    // True once the store list has been cached, or the fetch failed: screens treat a missing
    // store as "no store card", so the app goes on either way.
    private val _isReady = MutableStateFlow(false)
    val isReady: StateFlow<Boolean> = _isReady.asStateFlow()

    init {
        viewModelScope.launch {
            val response = safeApiCall { apiInterface.getStores() }
            if (response is NetworkResponse.Success) {
                // Any store whose images are missing is stored with a null banner, icon and logo.
                storeDao.insertAll(response.value.map {
                    Store(it.storeID, it.storeName, it.images?.banner, it.images?.icon, it.images?.logo)
                })
            }
            _isReady.value = true
        }
    }
}

/*
 * Fetches a paged ValueInfo list for a given id and exposes it through tripCityList, using the
 * same launch and requestWithLoading pattern with the inherited messageLiveData.
 */
package com.rensarix.fino.consume.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithLoading
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.consume.entity.ValueInfo
import com.rensarix.fino.consume.servce_api.ConsumeApiService

class TripCityViewModel : MvBaseViewModel() {

    val tripCityList = StateLiveData<CommonPageData<ValueInfo>>()

    fun getTripCity(id:String) {
        launch {
            requestWithLoading(
                this,
                tripCityList, messageLiveData, {
                    // The id is passed through unchanged, and createService runs again on every
                    // call.
                    createService(ConsumeApiService::class.java).getTripCity(
                        id
                    )
                })
        }
    }


}

package com.garberel.eleven.data.repository

import app.main.core.data.mapper.FlagMapper
import app.remote.FlagsApi
import app.team.model.Flag
import app.team.repository.FlagRepository

class FlagRepositoryImp(
    private val retrofitService: FlagsApi,
    private val flagMapper: FlagMapper,
) : FlagRepository {

    override suspend fun getFlags(): List<Flag> {
        // Each DTO becomes one Flag, copied field by field, in response order. An empty response
        // gives an empty list.
        return retrofitService.getFlags().map { flagSummaryDto ->
            Flag(
                flagImage = flagSummaryDto.flagImage,
                flagKey = flagSummaryDto.flagKey,
                flagTitle = flagSummaryDto.flagTitle,
                isFree = flagSummaryDto.isFree,
            )
        }
    }
}

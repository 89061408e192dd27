/*
 * Supplies the domain's flag list by asking the remote flags API and converting each result into a
 * Flag.
 */
package com.garberel.eleven.data.repository

import h.a.a.g.mapper.FlagMapper
import app.remote.FlagsApi
import app.team.model.Flag
import app.team.repository.FlagRepository

class FlagRepositoryImp(
    private val retrofitService: FlagsApi,
    private val flagMapper: FlagMapper,
) : FlagRepository {

    override suspend fun getFlags(): List<Flag> {
        // There is one Flag per summary, kept in the API's order, and an empty response yields an
        // empty list.
        return retrofitService.getFlags().map { flagSummaryDto ->
            Flag(
                flagSummaryDto.flagImage,
                flagSummaryDto.flagKey,
                flagSummaryDto.flagTitle,
                flagSummaryDto.isFree,
            )
        }
    }
}

/*
 * Loads the jersey pages for a flag key from the remote jersey API and returns them as domain
 * Jersey objects.
 */
package com.garberel.eleven.data.repository

import h.a.a.g.mapper.JerseyMapper
import app.remote.JerseyPageApi
import app.team.model.Jersey
import app.team.repository.TeamJerseyRepository

class TeamJerseyRepositoryImp(
    private val jerseyService: JerseyPageApi,
    private val jerseyMapper: JerseyMapper
) : TeamJerseyRepository {
    override suspend fun getJerseys(flagKey: String): List<List<Jersey>> {
        // Both levels of nesting are kept, and each inner DTO becomes a Jersey built from its
        // gkImage, id and image.
        return jerseyService.getJerseyPage(flagKey).map { it ->
            it.map { jersey ->
                Jersey(
                    jersey.gkImage,
                    jersey.id,
                    jersey.image
                )
            }
        }
    }


}

package com.garberel.eleven.albetro

/**
 * The field screen whose players get the jersey picked in the whole-team pager (JerseyPagerLoadLambda).
 */
class JerseyPagerAdapterOwner(@JvmField val fragment: AlbeTroFragment)

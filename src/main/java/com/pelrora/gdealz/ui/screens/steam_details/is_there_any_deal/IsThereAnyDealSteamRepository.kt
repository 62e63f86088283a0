/*
 * Declares an injectable class with an empty constructor and no members.
 */
package com.pelrora.gdealz.ui.screens.steam_details.is_there_any_deal

import javax.inject.Inject

class IsThereAnyDealSteamRepository @Inject constructor()

/*
 * Adds the conversational home screen to a Compose navigation graph and turns its callbacks into
 * navigation actions. The screen's view model comes from the nearest view model store owner. Its
 * callbacks either push the help center or replace the home entry with a conversation.
 */
package io.intercom.android.sdk.m5.navigation

import androidx.activity.ComponentActivity
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material.Text
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.window.singleWindowApplication
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import io.intercom.android.sdk.m5.conversational.home.ConversationalHomeScreen
import io.intercom.android.sdk.m5.conversational.home.ConversationalHomeViewModel
import kotlinx.coroutines.CoroutineScope

internal fun NavGraphBuilder.conversationalHome(
    navController: NavHostController,
    rootActivity: ComponentActivity,
    scope: CoroutineScope,
) {
    composable(
        route = "CONVERSATIONAL_HOME",
        popEnterTransition = { EnterTransition.None },
        popExitTransition = { ExitTransition.None }
    ) {
        // When composition provides no store owner, the activity owns the view model, so it lives
        // as long as the activity.
        val viewModelOwner = LocalViewModelStoreOwner.current ?: rootActivity
        // Both conversation callbacks pop the top back stack entry, normally this home screen,
        // before navigating. Pressing back from the conversation therefore skips home, while the
        // help center stays pushed on top of home.
        ConversationalHomeScreen(
            ConversationalHomeViewModel.create(viewModelOwner),
            onStartNewConversation = {
                navController.popBackStack()
                navController.navigate("CONVERSATION")
            },
            onHelpCenterClicked = {
                navController.navigate("HELP_CENTER")
            },
            openConversation = { conversationId ->
                navController.popBackStack()
                navController.openConversation(conversationId)
            }
        )
    }
}

fun main(args: Array<String>) {
    ConversationalHomeViewModel.userConversationIds = args.toList()
    val rootActivity = ComponentActivity()
    singleWindowApplication {
        val navController = rememberNavController()
        val scope = rememberCoroutineScope()
        NavHost(navController, "CONVERSATIONAL_HOME") {
            conversationalHome(navController, rootActivity, scope)
            composable("CONVERSATION") { Text("In a new conversation") }
            composable("HELP_CENTER") { Text("In the help center") }
            composable("CONVERSATION/{conversationId}") {
                Text("In conversation " + it.savedStateHandle.get<String>("conversationId"))
            }
        }
    }
}

internal fun NavHostController.openConversation(conversationId: String) =
    navigate("CONVERSATION/$conversationId")

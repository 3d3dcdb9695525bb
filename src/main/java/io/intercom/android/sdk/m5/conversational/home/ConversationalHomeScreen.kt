/*
 * Renders a column of buttons: new conversation, help center, then one per conversation id read
 * from a view model that copies ids from a shared companion list.
 */
package io.intercom.android.sdk.m5.conversational.home

import androidx.compose.foundation.layout.Column
import androidx.compose.material.*
import androidx.compose.runtime.Composable
import androidx.lifecycle.*
import androidx.lifecycle.viewmodel.*

class ConversationalHomeViewModel : ViewModel() {
    // Read once at construction; later reassignment of userConversationIds won't reach an existing
    // instance.
    val conversationIds = userConversationIds

    companion object {
        var userConversationIds = emptyList<String>()

        /**
         * Returns the owner's stored instance if one exists; otherwise the factory builds it.
         */
        fun create(owner: ViewModelStoreOwner) = ViewModelProvider.create(
            owner,
            viewModelFactory { initializer { ConversationalHomeViewModel() } },
        )[ConversationalHomeViewModel::class]
    }
}

@Composable
fun ConversationalHomeScreen(
    viewModel: ConversationalHomeViewModel,
    onStartNewConversation: () -> Unit,
    onHelpCenterClicked: () -> Unit,
    openConversation: (String) -> Unit,
) = Column {
    Button(onStartNewConversation) { Text("New conversation") }
    Button(onHelpCenterClicked) { Text("Help center") }
    viewModel.conversationIds.forEach { Button({ openConversation(it) }) { Text(it) } }
}

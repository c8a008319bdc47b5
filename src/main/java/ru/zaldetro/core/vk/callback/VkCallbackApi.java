/*
 * Subclasses the VK SDK CallbackApi, whose parse method reads a callback's type, deserializes its
 * object into the payload class and calls the matching override with group_id. Each override wraps
 * that pair in one event and fires it on the caller's thread, so parse returns only after every
 * listener has run. Types without an override fall back to CallbackApi.
 */
package ru.zaldetro.core.vk.callback;

import com.vk.api.sdk.callback.CallbackApi;
import com.vk.api.sdk.callback.objects.board.CallbackBoardPostDelete;
import com.vk.api.sdk.callback.objects.group.CallbackGroupChangePhoto;
import com.vk.api.sdk.callback.objects.group.CallbackGroupChangeSettings;
import com.vk.api.sdk.callback.objects.group.CallbackGroupJoin;
import com.vk.api.sdk.callback.objects.group.CallbackGroupLeave;
import com.vk.api.sdk.callback.objects.group.CallbackGroupOfficersEdit;
import com.vk.api.sdk.callback.objects.market.CallbackMarketComment;
import com.vk.api.sdk.callback.objects.market.CallbackMarketCommentDelete;
import com.vk.api.sdk.objects.audio.Audio;
import com.vk.api.sdk.objects.board.TopicComment;

import ru.zaldetro.core.api.event.EventManager;
import ru.zaldetro.core.vk.callback.event.VkAudioNewEvent;
import ru.zaldetro.core.vk.callback.event.VkBoardPostDeleteEvent;
import ru.zaldetro.core.vk.callback.event.VkBoardPostEditEvent;
import ru.zaldetro.core.vk.callback.event.VkBoardPostNewEvent;
import ru.zaldetro.core.vk.callback.event.VkBoardPostRestoreEvent;
import ru.zaldetro.core.vk.callback.event.VkGroupChangePhotoEvent;
import ru.zaldetro.core.vk.callback.event.VkGroupChangeSettingsEvent;
import ru.zaldetro.core.vk.callback.event.VkGroupJoinEvent;
import ru.zaldetro.core.vk.callback.event.VkGroupLeaveEvent;
import ru.zaldetro.core.vk.callback.event.VkGroupOfficersEditEvent;
import ru.zaldetro.core.vk.callback.event.VkMarketCommentDeleteEvent;
import ru.zaldetro.core.vk.callback.event.VkMarketCommentEditEvent;
import ru.zaldetro.core.vk.callback.event.VkMarketCommentNewEvent;
import ru.zaldetro.core.vk.callback.event.VkMarketCommentRestoreEvent;

/**
 * Fires the matching Vk*Event, with the group id and payload, for each callback that has an event
 * class; the others are left to CallbackApi, which ignores them.
 */
public class VkCallbackApi extends CallbackApi {
    @Override
    public void audioNew(Integer groupId, Audio message) {
        // Audio uploads carry the SDK's general Audio object rather than a callback-specific
        // class.
        EventManager.fire(new VkAudioNewEvent(groupId, message));
    }

    @Override
    public void boardPostNew(Integer groupId, TopicComment message) {
        // New, edit and restore of board posts share the TopicComment payload and differ only in
        // their event class.
        EventManager.fire(new VkBoardPostNewEvent(groupId, message));
    }

    @Override
    public void boardPostEdit(Integer groupId, TopicComment message) {
        EventManager.fire(new VkBoardPostEditEvent(groupId, message));
    }

    @Override
    public void boardPostRestore(Integer groupId, TopicComment message) {
        EventManager.fire(new VkBoardPostRestoreEvent(groupId, message));
    }

    @Override
    public void boardPostDelete(Integer groupId, CallbackBoardPostDelete message) {
        // Deletion has its own payload type, which carries the topic owner, topic and post ids
        // instead of the comment.
        EventManager.fire(new VkBoardPostDeleteEvent(groupId, message));
    }

    @Override
    public void groupChangePhoto(Integer groupId, CallbackGroupChangePhoto message) {
        // Each group event has its own payload class, matched one to one by an event class.
        EventManager.fire(new VkGroupChangePhotoEvent(groupId, message));
    }

    @Override
    public void groupChangeSettings(Integer groupId, CallbackGroupChangeSettings message) {
        EventManager.fire(new VkGroupChangeSettingsEvent(groupId, message));
    }

    @Override
    public void groupJoin(Integer groupId, CallbackGroupJoin message) {
        // For group_join the payload carries the user id and the join type, taken from the
        // callback's object field.
        EventManager.fire(new VkGroupJoinEvent(groupId, message));
    }

    @Override
    public void groupLeave(Integer groupId, CallbackGroupLeave message) {
        // Example: a group_leave with group_id 3 and object {"user_id":7} fires VkGroupLeaveEvent
        // with group id 3 and a payload whose user id is 7.
        EventManager.fire(new VkGroupLeaveEvent(groupId, message));
    }

    @Override
    public void groupOfficersEdit(Integer groupId, CallbackGroupOfficersEdit message) {
        EventManager.fire(new VkGroupOfficersEditEvent(groupId, message));
    }

    @Override
    public void marketCommentNew(Integer groupId, CallbackMarketComment message) {
        // Market comments follow the board-post pattern: new, edit and restore share
        // CallbackMarketComment, and delete uses its own type.
        EventManager.fire(new VkMarketCommentNewEvent(groupId, message));
    }

    @Override
    public void marketCommentEdit(Integer groupId, CallbackMarketComment message) {
        EventManager.fire(new VkMarketCommentEditEvent(groupId, message));
    }

    @Override
    public void marketCommentRestore(Integer groupId, CallbackMarketComment message) {
        EventManager.fire(new VkMarketCommentRestoreEvent(groupId, message));
    }

    @Override
    public void marketCommentDelete(Integer groupId, CallbackMarketCommentDelete message) {
        EventManager.fire(new VkMarketCommentDeleteEvent(groupId, message));
    }
}

package app.chat

import app.threads.ChatThread

/** An entry of a chat list: its [thread] and its [position] in the list. */
class ChatEntry(val thread: ChatThread?, val position: Int)

/*
 * Builds a customer-service chat screen whose list is filled first from every message the chat
 * manager holds, then grows with each line the user sends. The service number and title come from
 * the intent's IntentBuilder extras. The send button builds a text message addressed to that
 * number, hands it to the chat manager, and echoes the text into the same list.
 */
package com.dravobex.kaola_exam_android.activity.chatrow;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Customer-service chat, opened through IntentBuilder after the chat client's login: shows the
 * conversation the chat client keeps (greetings saved by the practise tab among them) and sends
 * what the user types to the service number.
 */
public class ChatActivity extends BaseTopActivity {

    private final List<String> lines = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private String serviceNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        serviceNumber = getIntent().getStringExtra(IntentBuilder.EXTRA_SERVICE_IM_NUMBER);
        String title = getIntent().getStringExtra(IntentBuilder.EXTRA_TITLE_NAME);
        setTopBar(title == null ? "" : title, true);

        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines);
        ((ListView) findViewById(R.id.chatList)).setAdapter(adapter);
        // Messages without a body are skipped; for each of the others, the text its body's
        // getMessage returns becomes one row.
        for (Message message : ChatClient.getInstance().chatManager().getAllMessages()) {
            if (message.getBody() != null) {
                lines.add(message.getBody().getMessage());
            }
        }
        // The loop fills lines after the list was already handed to the adapter, so the adapter
        // must be told the data changed.
        adapter.notifyDataSetChanged();

        final EditText input = (EditText) findViewById(R.id.chatInput);
        findViewById(R.id.chatSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                // The text was trimmed, so blank or whitespace-only input sends nothing.
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                Message message = Message.createTxtSendMessage(text, serviceNumber);
                ChatClient.getInstance().chatManager().sendMessage(message);
                // The sent text is shown at once, without waiting for any reply, and the box is
                // then cleared for the next line.
                lines.add(text);
                adapter.notifyDataSetChanged();
                input.setText("");
            }
        });
    }
}

/*
 * Quote sending callbacks: a SendQuote success reply or a LoadFail message.
 */
package com.miratra.project.mvp.view;

import com.miratra.project.mvp.model.SendQuoteModel;

public interface SendQuoteView {
    void LoadFail(String mag);

    void SendQuote(SendQuoteModel model);
}

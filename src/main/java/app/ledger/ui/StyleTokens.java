/*
 * Holds 22 shared composable blocks, each created once in the static initializer when the class is
 * first used and then reused through its static final field. Every block wraps a content object (a
 * ChatMenuAction, a ChatScreenSlot or an ActionButtonRenderer, chosen by index) together with an
 * int and false. The field names describe styles, but the blocks carry drawing content: the four
 * button fields, for example, wrap ActionButtonRenderer indexes 0 to 3, which draw the labels
 * Responder, Retirar, Echarme para atras and Corregir.
 */
package app.ledger.ui;

import app.chat.ui.ChatMenuAction;

import app.chat.ui.ChatScreenSlot;

import composition.ComposableBlock;

/**
 * The class is abstract and declares only static members, so callers use the fields directly.
 */
public abstract class StyleTokens {
    public static final ComposableBlock titleStyle;
    public static final ComposableBlock bodyStyle;
    public static final ComposableBlock captionStyle;
    public static final ComposableBlock labelStyle;
    public static final ComposableBlock errorStyle;
    public static final ComposableBlock hintStyle;
    public static final ComposableBlock buttonStyle;
    public static final ComposableBlock linkStyle;
    public static final ComposableBlock dialogStyle;
    public static final ComposableBlock toolbarStyle;
    public static final ComposableBlock chipStyle;
    public static final ComposableBlock badgeStyle;
    public static final ComposableBlock tooltipStyle;
    public static final ComposableBlock sheetStyle;
    public static final ComposableBlock overlayStyle;
    public static final ComposableBlock primaryButtonStyle;
    public static final ComposableBlock secondaryButtonStyle;
    public static final ComposableBlock outlinedButtonStyle;
    public static final ComposableBlock textButtonStyle;
    public static final ComposableBlock cardStyle;
    public static final ComposableBlock listItemStyle;
    public static final ComposableBlock footerStyle;

    static {
        // All fields are assigned in one static block, in order. If any constructor here throws,
        // Java marks the class as failed to initialize, and later uses raise NoClassDefFoundError.
        ChatMenuAction titleContent = new ChatMenuAction(8, ((byte) 0));
        // The int passed first to each ComposableBlock differs across all 22 blocks.
        titleStyle = new ComposableBlock(175756960, titleContent, false);
        ChatMenuAction bodyContent = new ChatMenuAction(9, ((byte) 0));
        bodyStyle = new ComposableBlock(955090583, bodyContent, false);
        ChatMenuAction captionContent = new ChatMenuAction(10, ((byte) 0));
        captionStyle = new ComposableBlock(1462605174, captionContent, false);
        ChatMenuAction labelContent = new ChatMenuAction(11, ((byte) 0));
        labelStyle = new ComposableBlock(1117689429, labelContent, false);
        ChatMenuAction errorContent = new ChatMenuAction(12, ((byte) 0));
        errorStyle = new ComposableBlock(-240216692, errorContent, false);
        // ChatScreenSlot indexes are not assigned in order: hint takes 23, dialog 25 and chip 24,
        // then badge through overlay take 26 to 29, and card, list item and footer take 20 to 22.
        ChatScreenSlot hintContent = new ChatScreenSlot(23);
        hintStyle = new ComposableBlock(-1684772482, hintContent, false);
        ChatMenuAction buttonContent = new ChatMenuAction(13, ((byte) 0));
        buttonStyle = new ComposableBlock(-789247841, buttonContent, false);
        ChatMenuAction linkContent = new ChatMenuAction(14, ((byte) 0));
        linkStyle = new ComposableBlock(415839191, linkContent, false);
        ChatScreenSlot dialogContent = new ChatScreenSlot(25);
        dialogStyle = new ComposableBlock(-392191186, dialogContent, false);
        ChatMenuAction toolbarContent = new ChatMenuAction(15, ((byte) 0));
        toolbarStyle = new ComposableBlock(351923285, toolbarContent, false);
        ChatScreenSlot chipContent = new ChatScreenSlot(24);
        chipStyle = new ComposableBlock(-1909894252, chipContent, false);
        ChatScreenSlot badgeContent = new ChatScreenSlot(26);
        badgeStyle = new ComposableBlock(1517973862, badgeContent, false);
        ChatScreenSlot tooltipContent = new ChatScreenSlot(27);
        tooltipStyle = new ComposableBlock(-301967784, tooltipContent, false);
        ChatScreenSlot sheetContent = new ChatScreenSlot(28);
        sheetStyle = new ComposableBlock(-462197339, sheetContent, false);
        ChatScreenSlot overlayContent = new ChatScreenSlot(29);
        overlayStyle = new ComposableBlock(1950162240, overlayContent, false);
        // These four reuse ActionButtonRenderer, so changing that class's branches 0 to 3 changes
        // what these blocks draw, and all four expect an AccountActionsState receiver.
        ActionButtonRenderer primaryButtonContent = new ActionButtonRenderer(0);
        primaryButtonStyle = new ComposableBlock(1268164582, primaryButtonContent, false);
        ActionButtonRenderer secondaryButtonContent = new ActionButtonRenderer(1);
        secondaryButtonStyle = new ComposableBlock(296187933, secondaryButtonContent, false);
        ActionButtonRenderer outlinedButtonContent = new ActionButtonRenderer(2);
        outlinedButtonStyle = new ComposableBlock(-1835477154, outlinedButtonContent, false);
        ActionButtonRenderer textButtonContent = new ActionButtonRenderer(3);
        textButtonStyle = new ComposableBlock(327825055, textButtonContent, false);
        ChatScreenSlot cardContent = new ChatScreenSlot(20);
        cardStyle = new ComposableBlock(-1624574407, cardContent, false);
        ChatScreenSlot listItemContent = new ChatScreenSlot(21);
        listItemStyle = new ComposableBlock(-95901091, listItemContent, false);
        ChatScreenSlot footerContent = new ChatScreenSlot(22);
        footerStyle = new ComposableBlock(2102420666, footerContent, false);
    }
    }

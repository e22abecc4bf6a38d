package app.constancia
